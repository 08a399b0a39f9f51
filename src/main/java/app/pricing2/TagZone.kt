package app.pricing2

/**
 * What a region of a shelf label holds. The first five follow the order of the classifier's
 * scores (price, name, identifier, dimension, promo).
 */
enum class TagZone { PRICE, PRODUCT_NAME, IDENTIFIER, DIMENSION, PROMO, UNKNOWN }
