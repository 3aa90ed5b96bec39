/*
 * When zza runs, it passes zzb(), the stored item ids, the insertBefore value and the custom data,
 * in that order, to zzz on the object that RemoteMediaPlayer.zzc returns for the stored player.
 */
package com.google.android.gms.cast;

import common.ApiClient;

import org.json.JSONObject;

final class zzcv extends zzdp {
    final RemoteMediaPlayer zzd;
    final int[] zza;
    final int zzb;
    final JSONObject zzc;

    zzcv(RemoteMediaPlayer player, ApiClient client, int[] itemIds, int insertBefore, JSONObject customData) {
        super(player, client);
        this.zzd = player;
        this.zza = itemIds;
        this.zzb = insertBefore;
        this.zzc = customData;
    }

    @Override
    protected final void zza(com.google.android.gms.cast.internal.zzw clientImpl) {
        RemoteMediaPlayer.zzc(this.zzd).zzz(zzb(), this.zza, this.zzb, this.zzc);
    }
}
