package presenter

import app.auth.WeakViewHolder

/**
 * Presenter of the moment editor: it only holds the screen (a MomentContractView); the screen
 * sends its requests.
 */
class MomentPresenter : WeakViewHolder()
