package node

import app.node.NodeEntity
import com.daidos.mianogs.R

/**
 * The node list: list positions are the indexes stored as "node_select_index"; index 0 is the default node.
 */
object NodeRepository {
    /**
     * Each id equals its list position. Positions 1 and 4 are headers with no file or flag, and 0,
     * 2, 3 and 5 are nodes.
     */
    val nodes: List<NodeEntity> = listOf(
        NodeEntity(id = 0, fileName = R.raw.node_us, country = "United States", image = R.drawable.flag_us),
        NodeEntity(id = 1, isHeader = true, headerRes = R.string.node_header_europe),
        NodeEntity(id = 2, fileName = R.raw.node_de, country = "Germany", image = R.drawable.flag_de),
        NodeEntity(id = 3, fileName = R.raw.node_gb, country = "United Kingdom", image = R.drawable.flag_gb),
        NodeEntity(id = 4, isHeader = true, headerRes = R.string.node_header_asia),
        NodeEntity(id = 5, fileName = R.raw.node_jp, country = "Japan", image = R.drawable.flag_jp)
    )

    // percent (0..100) read by MMSMainActivity.startVpn; it adds 40 after each try that misses
    var progress = 0
}
