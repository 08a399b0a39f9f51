/*
 * Index-keyed supplier whose invoke returns one fixed value, or performs one side effect, chosen
 * by the index given at construction. Indexes 0 to 11 return a description from RememberHelper, 12
 * returns false, and 13 closes and resets the shared AppDatabase. Higher indexes delegate to
 * static calls on Ktor client and Supabase auth types.
 */
package app.repository;

import functions.Function0;
import io.github.jan.supabase.auth.providers.builtin.DefaultAuthProvider;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.client.plugins.cache.HttpCacheEntryKt;
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage;
import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormDslKt;
import io.ktor.client.utils.HeadersUtilsKt;

import app.ui3.RememberHelper;
import room.AppDatabase;
import units.Unit;

public final class DefaultValueSupplier implements Function0 {
    /**
     * Fixed at construction. DaoProvider passes 4 and RoleDaoProvider passes 1, and both fall in
     * the first block of cases.
     */
    public final int index;

    public DefaultValueSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 11 make the identical call, so choosing among them changes nothing in the
        // returned value.
        switch (index) {
            case 0:
                return RememberHelper.describe("toString(...)");
            case 1:
                return RememberHelper.describe("toString(...)");
            case 2:
                return RememberHelper.describe("toString(...)");
            case 3:
                return RememberHelper.describe("toString(...)");
            case 4:
                return RememberHelper.describe("toString(...)");
            case 5:
                return RememberHelper.describe("toString(...)");
            case 6:
                return RememberHelper.describe("toString(...)");
            case 7:
                return RememberHelper.describe("toString(...)");
            case 8:
                return RememberHelper.describe("toString(...)");
            case 9:
                return RememberHelper.describe("toString(...)");
            case 10:
                return RememberHelper.describe("toString(...)");
            case 11:
                return RememberHelper.describe("toString(...)");
            case 12:
                // Constant false; no state is read.
                return Boolean.FALSE;
            case 13:
                // Side-effect branch: it closes and resets the shared database instance, then
                // returns Unit as the supplier's value.
                AppDatabase.Companion.closeAndReset();
                return Unit.INSTANCE;
            case 14:
                // From here each index maps to one static call whose return value is passed
                // through unchanged.
                return ClientUpgradeContent.a();
            case 15:
                return HttpRequestBuilder.a();
            case 16:
                return DefaultAuthProvider.Config.a();
            case 17:
                return HttpClientConfig.d();
            case 18:
                return OkHttpEngine.d0();
            case 19:
                return ClientPluginBuilder.a();
            case 20:
                return ClientPluginInstance.j();
            case 21:
                return CreatePluginUtilsKt.a();
            case 22:
                return HttpCacheEntryKt.a();
            case 23:
                return AcceptAllCookiesStorage.o();
            case 24:
                return FormDslKt.b();
            case 25:
                return FormDslKt.c();
            case 26:
                return FormDslKt.d();
            case 27:
                return FormDslKt.f();
            case 28:
                return FormDslKt.e();
            default:
                // Every index above 28, and any negative index, reaches this default.
                return HeadersUtilsKt.a();
        }
    }
}
