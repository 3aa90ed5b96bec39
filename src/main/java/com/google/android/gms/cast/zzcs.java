/*
 * Wraps one MediaQueueItem. When zza runs, it passes that item, the stored lockId, position and
 * customData, and zzb() to zzw on the object that RemoteMediaPlayer.zzc returns.
 */
package com.google.android.gms.cast;

import common.ApiClient;

import org.json.JSONObject;

final class zzcs extends zzdp {
    final RemoteMediaPlayer zze;
    final MediaQueueItem zza;
    final int zzb;
    final long zzc;
    final JSONObject zzd;

    zzcs(RemoteMediaPlayer player, ApiClient client, MediaQueueItem item, int lockId, long position, JSONObject customData) {
        super(player, client);
        this.zze = player;
        this.zza = item;
        this.zzb = lockId;
        this.zzc = position;
        this.zzd = customData;
    }

    @Override
    protected final void zza(com.google.android.gms.cast.internal.zzw clientImpl) {
        // The single item goes into a new one-element array, the form zzw takes.
        RemoteMediaPlayer.zzc(this.zze).zzw(zzb(), new MediaQueueItem[]{this.zza}, this.zzb, 0, 0, this.zzc, this.zzd);
    }
}
