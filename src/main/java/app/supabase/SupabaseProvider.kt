package app.supabase

import com.example.ellevel.BuildConfig
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.serializer.KotlinXSerializer
import kotlinx.serialization.json.Json
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.storage.Storage

/**
 * The one Supabase client of the process: Auth (session kept on the device), PostgREST and
 * Storage, against the project that [BuildConfig] names. Auth deep links come back as
 * ellevel://auth.
 */
object SupabaseProvider {
    val client: SupabaseClient by lazy {
        createSupabaseClient(BuildConfig.SUPABASE_URL, BuildConfig.SUPABASE_ANON_KEY) {
            // A row goes out whole, its nulls too: an upsert merges into the stored row, so a field
            // left out (an unarchived customer's archivedAt) would keep its old value there.
            defaultSerializer = KotlinXSerializer(Json { encodeDefaults = true; ignoreUnknownKeys = true })
            install(Auth) {
                scheme = "ellevel"
                host = "auth"
            }
            install(Postgrest)
            install(Storage)
        }
    }
}
