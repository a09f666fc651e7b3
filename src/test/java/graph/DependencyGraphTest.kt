/*
 * Tests the depth-first ordering of DependencyGraph. visit adds each dependency before the node
 * that needs it, adds shared dependencies once, and throws when it finds a cycle.
 */
package graph

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DependencyGraphTest {
    private fun order(g: DependencyGraph<String>, node: String) = ArrayList<String>().also { g.visit(node, it, HashSet()) }

    @Test
    fun dependenciesComeFirstAndSharedOnesOnce() {
        val g = DependencyGraph<String>()
        listOf("a", "b", "c").forEach(g::addNode)
        g.dependencyMap.put("a", arrayListOf("b", "c"))
        g.dependencyMap.put("b", arrayListOf("c"))
        // Adding a node that already exists keeps its dependency list.
        g.addNode("a")
        assertEquals(listOf("b", "c"), g.dependencyMap.get("a"))
        // Visiting a reaches c through b first, then adds b, skips c the second time because it is
        // already visited, and adds a last.
        assertEquals(listOf("c", "b", "a"), order(g, "a"))
        // A node with no entry is visited on its own.
        assertEquals(listOf("x"), order(g, "x"))
    }

    @Test
    fun cycleThrows() {
        val g = DependencyGraph<String>()
        g.dependencyMap.put("a", arrayListOf("b"))
        g.dependencyMap.put("b", arrayListOf("a"))
        val e = assertThrows(RuntimeException::class.java) { order(g, "a") }
        assertEquals("This graph contains cyclic dependencies", e.message)
    }
}
