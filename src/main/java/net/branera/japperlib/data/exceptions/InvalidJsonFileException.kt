package net.branera.japperlib.data.exceptions

/**
 * Not a .json file; the message is the file's path.
 */
class InvalidJsonFileException(message: String) : Exception(message)
