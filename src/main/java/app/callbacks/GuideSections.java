package app.callbacks;

import java.util.List;

import collections.ListFactory;

public abstract class GuideSections {
    /**
     * The tours name their section with one of these strings, spelled exactly.
     */
    public static final List sectionNames = ListFactory.listOf(new String[]{"Set up your business", "Win the work", "Do the work", "Get paid", "Your crew", "Make it yours"});
}
