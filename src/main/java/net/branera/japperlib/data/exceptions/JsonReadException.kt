package net.branera.japperlib.data.exceptions

/**
 * The JSON file could not be read; the message is the file's path.
 */
class JsonReadException(message: String) : Exception(message)
