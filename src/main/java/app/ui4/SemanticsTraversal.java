package app.ui4;

import app.util.BuilderAndHashUtils;
import app.util.SetupScreenUtils;

import java.util.List;

public abstract class SemanticsTraversal {
    // Depth-first walk over the visible semantics subtree; each node with a scroll action and a
    // positive scroll range goes to the callback with its depth, bounds and coordinates
    public static final void forEachVisibleNode(X0.s_2 startNode, int baseDepth, I7.j_2 callback) {
        d0.e_2 stack = new d0.e_2(new X0.s_2[16]);
        List children = startNode.i(false, false);

        while (true) {
            stack.d(stack.i, children);

            while (true) {
                if (stack.i == 0) {
                    return;
                }
                int lastIndex = stack.i - 1;
                // Taking the last entry makes the walk last-in, first-out.
                X0.s_2 node = (X0.s_2) stack.m(lastIndex);

                X0.n_2 entity = node.d;

                // Hidden nodes are skipped together with their children
                if (X0.v_2.e(node) || entity.e.c(X0.w_2.i)) {
                    continue;
                }

                P0.f0_2 coordinates = node.d();
                if (coordinates == null) {
                    // A reached node without a coordinator aborts the whole walk with an
                    // exception.
                    throw BuilderAndHashUtils.createNamedTag("Expected semantics node to have a coordinator.");
                }

                m1.k_2 rect = SetupScreenUtils.c(N0.z_2.f(coordinates, true));

                // Nodes with empty bounds are skipped together with their children
                if (rect.a >= rect.c || rect.b >= rect.d) {
                    continue;
                }

                E6.n_2 showInView = (E6.n_2) entity.e.g(X0.m_2.e);
                X0.k_2 scrollAxis = (X0.k_2) entity.e.g(X0.w_2.v);

                // A node is not reported if it lacks the scroll action, lacks a scroll range, or
                // has a range of 0. Its children are pushed at the top of the outer loop.
                if (showInView == null || scrollAxis == null || !(((Number) scrollAxis.b.invoke()).floatValue() > 0.0f)) {
                    children = node.i(false, false);
                    break;
                }

                // Depth counts scrollable ancestors only: each scrollable node under this start
                // gets baseDepth + 1, however many plain nodes lie between. Its subtree is walked
                // by the recursive call, not pushed here.
                int depth = baseDepth + 1;
                callback.invoke(new W0.h(node, depth, rect, coordinates));
                forEachVisibleNode(node, depth, callback);
            }
        }
    }
}
