package likedpresenter

import app.auth.WeakViewHolder

/**
 * Presenter of the "liked" lists: it only holds the list screen; the pages are requested by the
 * screen itself.
 */
class LikedArticlePresenter : WeakViewHolder()
