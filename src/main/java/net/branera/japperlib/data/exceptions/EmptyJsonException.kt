package net.branera.japperlib.data.exceptions

/**
 * The JSON file is empty; the message is the file's path.
 */
class EmptyJsonException(message: String) : Exception(message)
