/*
 * Composable label whose text follows the boolean in uploadingState. classId 0 gives the short
 * button caption and any other value gives the longer explanation, each with a running wording and
 * an idle wording. Both go through d6_2.b with the composer, and the whole group is skipped when
 * the composer allows it.
 */
package app.backup2;

import Y.d6_2;

import b0.S0;

public final class UploadButtonLabel implements E6.n_2 {
    public final int classId;
    public final S0 uploadingState;

    public UploadButtonLabel(S0 uploadingState, int i) {
        this.classId = i;
        this.uploadingState = uploadingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        b0.m_2 composer = (b0.m_2) obj;
        b0.r_2 composerImpl;
        // Skip the group when nothing changed and the composer may skip
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (b0.r_2) composer).F()) {
            composerImpl.W();
        } else {
            // The flag is read only on the non-skipped path, so a skipped group keeps the text it
            // last showed.
            boolean uploading = ((Boolean) this.uploadingState.getValue()).booleanValue();
            switch (i) {
                case 0:
                    String str = uploading ? "Upload running…" : "Upload all local data";
                    d6_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                default:
                    // Both wordings are fixed literals; only uploading decides which one is shown.
                    String str2 = uploading ? "Pushing rows to the cloud in the background. You can navigate away — it'll keep going. Watch the Pending count above for live progress." : "Push every local row to the cloud. Use this if recent rows are stuck local-only. Runs in the background — one tap does the whole job.";
                    d6_2.b(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
            }
        }
        return n6.F_2.a;
    }
}
