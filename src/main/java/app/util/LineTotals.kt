package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import app.pricing.ChangeOrderMaterialLineTotals
import app.pricing.ChangeOrderTotals
import room.changeorders.ChangeOrderMaterialLineEntity
import room.changeorders.ChangeOrderTaskLineEntity
import java.util.Collections
import kotlin.math.max

object LineTotals {
    fun buildInvoiceTotals(
        tasks: List<ChangeOrderTaskLineEntity>,
        materials: List<ChangeOrderMaterialLineEntity>,
        taxPercent: Double,
        markupPctDefault: Double,
    ): ChangeOrderTotals {
        // Task lines add their stored lineTotal as is. No tax or markup is applied to them.
        val taskTotal = tasks.sumOf { it.lineTotal }
        // compute tax, markup and total per material line
        val preparedLines = materials.map { buildMaterialLine(it, taxPercent, markupPctDefault) }

        val materialCost = preparedLines.sumOf { it.baseCost }
        val taxAmount = preparedLines.sumOf { it.taxAmount }
        val markupAmount = preparedLines.sumOf { it.markupAmount }
        val materialTotal = preparedLines.sumOf { it.lineTotal }

        return ChangeOrderTotals(
            taskTotal,
            materialCost,
            taxAmount,
            markupAmount,
            materialTotal,
            taskTotal + materialTotal,
            preparedLines,
        )
    }

    fun buildMaterialLine(
        material: ChangeOrderMaterialLineEntity,
        taxPercent: Double,
        markupPctDefault: Double,
    ): ChangeOrderMaterialLineTotals {
        // Negative quantities and unit costs are clamped to 0, so a line never gives a negative
        // cost.
        val qty = max(0.0, material.qty)
        // unitCost wins over unitPrice. If both are null, the line costs nothing.
        val unitCost = material.unitCost ?: material.unitPrice ?: 0.0
        val cost = max(0.0, unitCost) * qty
        // taxPercent is a percentage, so 8.25 means 0.0825 of the cost.
        val taxAmount = if (material.taxable) taxPercent / 100.0 * cost else 0.0
        // A line's own markupPct overrides the default, even when it is 0.
        val markupPct = material.markupPct ?: markupPctDefault
        // markup applies to the taxed cost
        val taxedCost = cost + taxAmount
        val markupAmount = markupPct / 100.0 * taxedCost
        // Example: qty 2, unitCost 10, tax 10 and markup 20 give cost 20, tax 2, taxed cost 22,
        // markup 4.4 and a line total of 26.4.
        val lineTotal = taxedCost + markupAmount
        return ChangeOrderMaterialLineTotals(material.id, cost, taxAmount, markupPct, markupAmount, lineTotal)
    }

    /**
     * Returns null when no system provider answers the intent or its package lookup fails.
     */
    fun createEmojiFontConfig(context: Context): N1.t_2? {
        val helper: m5.v_2 = if (Build.VERSION.SDK_INT >= 28) N1.c_2(4) else m5.v_2(4)
        val packageManager = context.packageManager
        Requirements.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        // only a provider shipped as a system app is accepted
        var info: ProviderInfo? = null
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            val providerInfo = resolveInfo.providerInfo ?: continue
            val applicationInfo = providerInfo.applicationInfo
            // The FLAG_SYSTEM bit must be set. The first provider that has it is taken and any
            // later matches are ignored.
            if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                info = providerInfo
                break
            }
        }
        val request: z1.c_2? = if (info != null) {
            try {
                val authority = info.authority
                val packageName = info.packageName
                val signatures = helper.l(packageManager, packageName)
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                // All signing certificates go in as one set inside a single-element list.
                z1.c_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
            } catch (e: PackageManager.NameNotFoundException) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }
        return if (request != null) N1.t_2(N1.s_2(context, request)) else null
    }
}
