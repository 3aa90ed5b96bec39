/*
 * When zza runs, it passes zzb() and the stored long array to zzD on the object that
 * RemoteMediaPlayer.zzc returns for the stored player.
 */
package com.google.android.gms.cast;

import common.ApiClient;

final class zzco extends zzdp {
    final RemoteMediaPlayer zzb;
    final long[] zza;

    zzco(RemoteMediaPlayer player, ApiClient client, long[] trackIds) {
        super(player, client);
        this.zzb = player;
        this.zza = trackIds;
    }

    @Override
    protected final void zza(com.google.android.gms.cast.internal.zzw clientImpl) {
        RemoteMediaPlayer.zzc(this.zzb).zzD(zzb(), this.zza);
    }
}
