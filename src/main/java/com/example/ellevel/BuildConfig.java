package com.example.ellevel;

/**
 * Build settings of the app. The backend URL points at the Supabase stand-in on this machine
 * (stubs/standin/supabase), which the tests and the start command run on this port.
 */
public final class BuildConfig {
    public static final String SUPABASE_URL = "http://127.0.0.1:54321";
    public static final String SUPABASE_ANON_KEY = "stand-in-anon-key";
    /** The published version info that the update check reads: a public object of the backend's Storage. */
    public static final String UPDATE_CHECK_URL = SUPABASE_URL + "/storage/v1/object/public/app-updates/version.json";
}
