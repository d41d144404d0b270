package presenter

import app.auth.WeakViewHolder

/**
 * Presenter of the follow lists: it only holds the list screen.
 */
class FollowPresenter : WeakViewHolder()
