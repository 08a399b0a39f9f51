/*
 * Holds six section names; both tours shown here pass 'Win the work', one of them, as their
 * section.
 */
package app.callbacks;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GuideSections {
    public static final List sectionNames = CollectionsKt.listOf(new String[]{"Set up your business", "Win the work", "Do the work", "Get paid", "Your crew", "Make it yours"});
}
