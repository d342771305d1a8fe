package net.branera.segmentationuilib.views.spiral.japper

import g6.c_2

/**
 * Only id lacks a default; the lists default to null, so callers must handle null.
 */
data class Category(
    @c_2("id")
    var id: Int,
    @c_2("name")
    var name: String? = "",
    @c_2("premium")
    var premium: Boolean? = false,
    @c_2("shapes")
    var shapes: List<Shape>? = null,
    @c_2("translate")
    var shapeCategoryTitleTranslates: List<ShapeCategoryTitle>? = null
)
