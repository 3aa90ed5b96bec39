/*
 * When zza runs, it passes zzb(), the stored int array of ids and the custom data to zzy on the
 * object that RemoteMediaPlayer.zzc returns for the stored player.
 */
package com.google.android.gms.cast;

import common.ApiClient;

import org.json.JSONObject;

final class zzcu extends zzdp {
    final RemoteMediaPlayer zzc;
    final int[] zza;
    final JSONObject zzb;

    zzcu(RemoteMediaPlayer player, ApiClient client, int[] ids, JSONObject customData) {
        super(player, client);
        this.zzc = player;
        this.zza = ids;
        this.zzb = customData;
    }

    @Override
    protected final void zza(com.google.android.gms.cast.internal.zzw clientImpl) {
        RemoteMediaPlayer.zzc(this.zzc).zzy(zzb(), this.zza, this.zzb);
    }
}
