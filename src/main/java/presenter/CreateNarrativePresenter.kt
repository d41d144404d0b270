package presenter

import app.auth.WeakViewHolder

/**
 * Presenter of the narrative and follow screens: it only holds the screen; their requests go
 * through the services directly.
 */
class CreateNarrativePresenter : WeakViewHolder()
