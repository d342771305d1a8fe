package segmentation

import app.background2.BackgroundDataWrapper

/**
 * The background catalogue for the category tabs of the background list: the categories and the
 * list position where each category starts.
 */
data class CategoryViewState(val viewState: BackgroundDataWrapper)
