package background

/**
 * What the fit screen paints behind the photo: a blur of the photo, one color, a palette color, a
 * gradient or a texture. BackgroundView and the selection views branch on the concrete type.
 */
interface BackgroundModel
