/*
 * Renders one of four pager toolbar icons (print, close, previous page, next page) as a composable
 * Function2, chosen by the selector given at construction. Four shared instances cover the four
 * selectors, and PagerNavIcons wraps them as composable lambdas. Each branch first checks the
 * changed flags and the composer, then either emits an Icon or calls W() and emits nothing. The
 * print, previous and next vectors are built lazily on first use and stored in static fields of
 * PrintKt, NavigateBeforeKt and NavigateNextKt, so later invocations reuse the same ImageVector.
 */
package app.invoice2;

import app.ui4.CloseKt;
import app.ui4.NavigateBeforeKt;
import app.ui4.NavigateNextKt;
import app.ui4.PrintKt;

import functions.Function2;

import graphics.Color;
import graphics.SolidColor;

import material.IconKt;

import state.Composer;
import state.ComposerImpl;

import units.Unit;

import vector.ImageVector;
import vector.PathBuilder;
import vector.PathNode;
import vector.VectorKt;

import java.util.ArrayList;

public final class PagerIcons implements Function2 {
    public static final PagerIcons print = new PagerIcons(0);
    public static final PagerIcons close = new PagerIcons(1);
    public static final PagerIcons previousPage = new PagerIcons(2);
    public static final PagerIcons nextPage = new PagerIcons(3);
    /**
     * 0 is print, 1 is close, 2 is previous page, and any other value is next page.
     */
    public final int selector;

    public PagerIcons(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0:
                Composer printComposer = (Composer) composerArg;
                // Drawing is skipped only when the low two bits of the changed flags equal 2 and
                // F() returns true; in that case W() is called below instead of emitting the icon.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) printComposer).F()) {
                    // A null field means the print vector has not been built yet; the block below
                    // builds it once and stores it back.
                    ImageVector printIcon = PrintKt.a;
                    if (printIcon == null) {
                        float printSize = 24;
                        // Names the vector Filled.Print, with a default size of 24 by 24 and a
                        // viewport of 24 by 24.
                        ImageVector.Builder printBuilder = new ImageVector.Builder("Filled.Print", printSize, printSize, 24.0f, 24.0f, 0L, 0, false, 96);
                        int printFillType = VectorKt.a;
                        // All three locally built icons use a single solid fill made from Color.b.
                        SolidColor printFill = new SolidColor(Color.b);
                        // The print outline is fed in four runs of path commands, and each run
                        // ends with a g() call.
                        PathBuilder pathBuilder = new PathBuilder(0, false);
                        pathBuilder.o(19.0f, 8.0f);
                        pathBuilder.m(5.0f, 8.0f);
                        pathBuilder.i(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder.t(6.0f);
                        pathBuilder.l(4.0f);
                        pathBuilder.t(4.0f);
                        pathBuilder.l(12.0f);
                        pathBuilder.t(-4.0f);
                        pathBuilder.l(4.0f);
                        pathBuilder.t(-6.0f);
                        pathBuilder.i(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                        pathBuilder.g();
                        pathBuilder.o(16.0f, 19.0f);
                        pathBuilder.m(8.0f, 19.0f);
                        pathBuilder.t(-5.0f);
                        pathBuilder.l(8.0f);
                        pathBuilder.t(5.0f);
                        pathBuilder.g();
                        pathBuilder.o(19.0f, 12.0f);
                        pathBuilder.i(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder.q(0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder.q(1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder.q(-0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder.g();
                        pathBuilder.o(18.0f, 3.0f);
                        pathBuilder.m(6.0f, 3.0f);
                        pathBuilder.t(4.0f);
                        pathBuilder.l(12.0f);
                        pathBuilder.m(18.0f, 3.0f);
                        pathBuilder.g();
                        // The collected nodes and fill are added to the builder, and the built
                        // vector is cached in PrintKt.a so that later calls skip this work.
                        ImageVector.Builder.a(printBuilder, pathBuilder.a, printFill);
                        printIcon = printBuilder.b();
                        PrintKt.a = printIcon;
                    }
                    // Passes the vector with the text Print as its content description and a null
                    // modifier.
                    IconKt.Icon(printIcon, "Print", null, 0L, printComposer, 48, 12);
                    return Unit.a;
                }
                ((ComposerImpl) printComposer).W();
                return Unit.a;
            case 1:
                Composer closeComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) closeComposer).F()) {
                    // Unlike the other branches, the close vector comes ready from CloseKt.a() and
                    // is not cached here.
                    IconKt.Icon(CloseKt.a(), "Close", null, 0L, closeComposer, 48, 12);
                    return Unit.a;
                }
                ((ComposerImpl) closeComposer).W();
                return Unit.a;
            case 2:
                Composer previousComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) previousComposer).F()) {
                    // Same lazy build-and-cache pattern as print, using NavigateBeforeKt.a as the
                    // cache field.
                    ImageVector previousIcon = NavigateBeforeKt.a;
                    if (previousIcon == null) {
                        float previousSize = 24;
                        ImageVector.Builder previousBuilder = new ImageVector.Builder("Filled.NavigateBefore", previousSize, previousSize, 24.0f, 24.0f, 0L, 0, false, 96);
                        int previousFillType = VectorKt.a;
                        SolidColor previousFill = new SolidColor(Color.b);
                        ArrayList previousNodes = new ArrayList(32);
                        // Traced: start at 15.41,7.41, line to 14,6, move relative -6,6 to the tip
                        // at 8,12, relative 6,6 to 14,18, relative 1.41,-1.41 to 15.41,16.59, line
                        // to 10.83,12, then close, giving a left-pointing chevron.
                        previousNodes.add(new PathNode.MoveTo(15.41f, 7.41f));
                        previousNodes.add(new PathNode.LineTo(14.0f, 6.0f));
                        previousNodes.add(new PathNode.RelativeLineTo(-6.0f, 6.0f));
                        previousNodes.add(new PathNode.RelativeLineTo(6.0f, 6.0f));
                        previousNodes.add(new PathNode.RelativeLineTo(1.41f, -1.41f));
                        previousNodes.add(new PathNode.LineTo(10.83f, 12.0f));
                        previousNodes.add(PathNode.Close.c);
                        ImageVector.Builder.a(previousBuilder, previousNodes, previousFill);
                        previousIcon = previousBuilder.b();
                        // Cached so that later calls reuse this vector.
                        NavigateBeforeKt.a = previousIcon;
                    }
                    IconKt.Icon(previousIcon, "Previous page", null, 0L, previousComposer, 48, 12);
                    return Unit.a;
                }
                ((ComposerImpl) previousComposer).W();
                return Unit.a;
            // Any selector other than 0, 1 or 2 lands here.
            default:
                Composer nextComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) nextComposer).F()) {
                    ImageVector nextIcon = NavigateNextKt.a;
                    if (nextIcon == null) {
                        float nextSize = 24;
                        ImageVector.Builder nextBuilder = new ImageVector.Builder("Filled.NavigateNext", nextSize, nextSize, 24.0f, 24.0f, 0L, 0, false, 96);
                        int nextFillType = VectorKt.a;
                        SolidColor nextFill = new SolidColor(Color.b);
                        ArrayList nextNodes = new ArrayList(32);
                        // Traced: start at 10,6, line to 8.59,7.41, line to 13.17,12, relative
                        // -4.58,4.59 to 8.59,16.59, line to 10,18, relative 6,-6 to the tip at
                        // 16,12, then close; this mirrors the previous-page chevron about x=12.
                        nextNodes.add(new PathNode.MoveTo(10.0f, 6.0f));
                        nextNodes.add(new PathNode.LineTo(8.59f, 7.41f));
                        nextNodes.add(new PathNode.LineTo(13.17f, 12.0f));
                        nextNodes.add(new PathNode.RelativeLineTo(-4.58f, 4.59f));
                        nextNodes.add(new PathNode.LineTo(10.0f, 18.0f));
                        nextNodes.add(new PathNode.RelativeLineTo(6.0f, -6.0f));
                        nextNodes.add(PathNode.Close.c);
                        ImageVector.Builder.a(nextBuilder, nextNodes, nextFill);
                        nextIcon = nextBuilder.b();
                        NavigateNextKt.a = nextIcon;
                    }
                    IconKt.Icon(nextIcon, "Next page", null, 0L, nextComposer, 48, 12);
                    return Unit.a;
                }
                ((ComposerImpl) nextComposer).W();
                return Unit.a;
        }
    }
}
