package net.branera.stickerlibdata.data.remote.model

/**
 * A collection's name in one language; lang is a language code such as "en".
 */
data class LocaleName(
        val lang: String,
        val collectionName: String
)
