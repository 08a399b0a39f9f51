/*
 * Gives text a shader taken from a computed state, after FlagReader adjusts the paint using the
 * stored width. The constructor builds a mutable state seeded with an EntityInsertionAdapter and a
 * computed state from a CaseInvoker bound to this span. updateDrawState reads the computed value
 * again on each draw.
 */
package app.text.span;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import app.deposit.ui.CaseInvoker;

import paint.FlagReader;

import state.MutableState2;
import state.StateFactory;
import state.StateFlowRef;

import geometry.EntityInsertionAdapter;

import graphics.DeleteConfirmLambda;

/**
 * UpdateAppearance marks this span as one that changes only how text is drawn, not its metrics.
 */
public final class GradientSpan extends CharacterStyle implements UpdateAppearance {
   public final DeleteConfirmLambda gradientSource;
   public final float gradientWidth;
   public final MutableState2 shaderHolder;
   public final StateFlowRef shaderLazy;

   public GradientSpan(DeleteConfirmLambda source, float width) {
      this.gradientSource = source;
      this.gradientWidth = width;
      this.shaderHolder = StateFactory.createMutableState(new EntityInsertionAdapter(9205357640488583168L));
      // This is built last, after the other fields are assigned, because it is handed this span.
      this.shaderLazy = StateFactory.createComputedState(new CaseInvoker(10, this));
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      FlagReader.applyToPaint(paint, this.gradientWidth);
      // The cast expects the computed value to be a Shader; a null value would clear any shader
      // already on the paint.
      paint.setShader((Shader)this.shaderLazy.getValue());
   }
}
