package contract

import app.home.listener.HomeListener

/**
 * A home list that the user can pull to refresh (a space's stories); what it shows comes through
 * HomeListener.
 */
interface HomeView : HomeListener {
    fun onRefresh()
}
