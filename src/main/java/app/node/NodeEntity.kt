/*
 * Mutable row model for either a selectable node or a header.
 */
package app.node

data class NodeEntity (var id: Int = 0, var fileName: Int = 0, var country : String = "",
                       var image : Int = 0, var select: Int = 0, var unlock: Int = 0, var isHeader: Boolean = false,  var headerRes : Int = 0)
