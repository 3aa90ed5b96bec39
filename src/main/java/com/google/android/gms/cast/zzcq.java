/*
 * When zza runs, it forwards zzb() and all five stored constructor arguments, in constructor
 * order, to zzx on the object that RemoteMediaPlayer.zzc returns for the stored player.
 */
package com.google.android.gms.cast;

import common.ApiClient;

import org.json.JSONObject;

final class zzcq extends zzdp {
    final RemoteMediaPlayer zzf;
    final MediaQueueItem[] zza;
    /**
     * Holds the lockId argument; zzc holds count and zzd holds position.
     */
    final int zzb;
    final int zzc;
    final long zzd;
    final JSONObject zze;

    zzcq(RemoteMediaPlayer player, ApiClient client, MediaQueueItem[] items, int lockId, int count, long position, JSONObject customData) {
        super(player, client);
        this.zzf = player;
        this.zza = items;
        this.zzb = lockId;
        this.zzc = count;
        this.zzd = position;
        this.zze = customData;
    }

    @Override
    protected final void zza(com.google.android.gms.cast.internal.zzw clientImpl) {
        RemoteMediaPlayer.zzc(this.zzf).zzx(zzb(), this.zza, this.zzb, this.zzc, this.zzd, this.zze);
    }
}
