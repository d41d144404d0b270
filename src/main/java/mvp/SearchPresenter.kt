package mvp

import app.auth.WeakViewHolder

/**
 * Presenter of the link search screen: it only holds the screen; the screen sends its requests.
 */
class SearchPresenter : WeakViewHolder()
