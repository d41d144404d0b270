package presenter

import app.auth.WeakViewHolder

/**
 * Presenter of the interaction messages screen: it only holds the screen.
 */
class SystemMessagePresenter : WeakViewHolder()
