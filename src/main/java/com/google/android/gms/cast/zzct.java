/*
 * When zza runs, it passes zzb(), the stored items and customJSONObject to zzA on the object that
 * RemoteMediaPlayer.zzc returns for the stored player, with fixed literals filling the other
 * slots.
 */
package com.google.android.gms.cast;

import common.ApiClient;

import org.json.JSONObject;

final class zzct extends zzdp {
    final RemoteMediaPlayer zzc;
    final MediaQueueItem[] zza;
    final JSONObject zzb;

    zzct(RemoteMediaPlayer player, ApiClient client, MediaQueueItem[] items, JSONObject customJSONObject) {
        super(player, client);
        this.zzc = player;
        this.zza = items;
        this.zzb = customJSONObject;
    }

    @Override
    protected final void zza(com.google.android.gms.cast.internal.zzw clientImpl) {
        RemoteMediaPlayer.zzc(this.zzc).zzA(zzb(), 0, -1L, this.zza, 0, null, null, this.zzb);
    }
}
