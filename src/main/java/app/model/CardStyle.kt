/*
 * Optional card image and title and body text colours, all null by default.
 */
package app.model

class CardStyle(
    val image: String? = null,
    val titleTextColor: String? = null,
    val bodyTextColor: String? = null) {
}
