package net.branera.stickerlibdata.data

/**
 * A single sticker of a collection: built in (a drawable) or downloaded (a file).
 */
abstract class Sticker
