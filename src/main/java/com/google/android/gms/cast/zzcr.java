/*
 * When zza runs, it calls zzw on the object that RemoteMediaPlayer.zzc returns for the stored
 * player, passing zzb(), the stored items, beforeIndex and customData.
 */
package com.google.android.gms.cast;

import common.ApiClient;

import org.json.JSONObject;

final class zzcr extends zzdp {
    final RemoteMediaPlayer zzd;
    final MediaQueueItem[] zza;
    final int zzb;
    final JSONObject zzc;

    zzcr(RemoteMediaPlayer player, ApiClient client, MediaQueueItem[] items, int beforeIndex, JSONObject customData) {
        super(player, client);
        this.zzd = player;
        this.zza = items;
        this.zzb = beforeIndex;
        this.zzc = customData;
    }

    @Override
    protected final void zza(com.google.android.gms.cast.internal.zzw clientImpl) {
        // The three arguments after beforeIndex are fixed literals rather than values this class
        // takes.
        RemoteMediaPlayer.zzc(this.zzd).zzw(zzb(), this.zza, this.zzb, 0, -1, -1L, this.zzc);
    }
}
