/*
 * Holds one shared integer constant used as an adapter view type.
 */
package app.adapter

class PlaceholderViewType {
    companion object{
        const val DEFAULT_VIEW_TYPE = 999
    }
}
