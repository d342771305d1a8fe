package net.branera.japperlib.data.exceptions

/**
 * The JSON could not be turned into the requested model class.
 */
class UncompatibleJsonTypeException : Exception("The JSON does not match the requested type")
