/*
 * Orders nodes so that each node comes after the nodes it depends on, using a depth-first visit
 * over a map from node to its dependency list. addNode registers a node with no list, and visit
 * walks the lists recursively, adding each node to the caller's ordered list once all its
 * dependencies are in. A node met again while it is still on the current path means a cycle, and
 * the walk throws.
 */
package graph;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.core.util.Pools.SimplePool;

import androidx.collection.SimpleArrayMap;

public final class DependencyGraph<T> {

    public final SimplePool cache = new SimplePool<>(10);
    public final SimpleArrayMap<T, ArrayList<T>> dependencyMap = new SimpleArrayMap<T, ArrayList<T>>();
    public final ArrayList<T> ordered = new ArrayList<T>();
    public final HashSet<T> nodeSet = new HashSet<T>();

    public DependencyGraph() {
    }

    public void addNode(@NonNull T node) {
        // A node already present keeps its existing dependency list; adding it again does not
        // reset the list to null.
        if (dependencyMap.indexOfKey(node) < 0) {
            dependencyMap.put(node, null);
        }
    }

    // Depth-first visit: appends dependencies before the node itself
    public final void visit(T node, ArrayList<T> ordered, HashSet<T> visiting) {
        // A node already placed is skipped, so shared dependencies appear once; contains is a
        // linear scan of the list.
        if (ordered.contains(node)) return;

        // visiting holds only the nodes on the current recursion path. For example, if A depends
        // on B and B on C, visit(A) yields C, B, A; if C also depended on A, reaching A again
        // while it is still in visiting throws.
        if (!visiting.contains(node)) {
            visiting.add(node);
            // Nodes with no entry or a null list are treated as leaves and placed at once.
            ArrayList<T> dependencies = dependencyMap.getOrDefault(node, null);
            if (dependencies != null) {
                int count = dependencies.size();
                for (int i = 0; i < count; i++) {
                    visit(dependencies.get(i), ordered, visiting);
                }
            }
            // Removing the node before placing it lets another path reach it later, where the
            // contains check on ordered then skips it.
            visiting.remove(node);
            ordered.add(node);
        } else
            throw new RuntimeException("This graph contains cyclic dependencies");
    }
}
