/*
 * When zza runs, it calls the same zzA as zzct but with null items and -1 in the fifth slot,
 * passing only zzb() and the stored custom data.
 */
package com.google.android.gms.cast;

import common.ApiClient;

import org.json.JSONObject;

final class zzcw extends zzdp {
    final RemoteMediaPlayer zzb;
    final JSONObject zza;

    zzcw(RemoteMediaPlayer player, ApiClient client, JSONObject customData) {
        super(player, client);
        this.zzb = player;
        this.zza = customData;
    }

    @Override
    protected final void zza(com.google.android.gms.cast.internal.zzw clientImpl) {
        RemoteMediaPlayer.zzc(this.zzb).zzA(zzb(), 0, -1L, null, -1, null, null, this.zza);
    }
}
