package app.fonts2

/**
 * Builds the query string of a Google Fonts provider request from the part of a "gf://" URI
 * after the prefix. A bare family name ("Roboto Slab") becomes "name=Roboto Slab"; a query that
 * already names its keys ("name=Lato&weight=700") is passed on unchanged.
 */
class FontQuery(private val fontQuery: String) {

    fun build(): String {
        val query = fontQuery.trim()
        return if (query.contains('=')) query else "name=$query"
    }
}
