/*
 * When zza runs, it passes zzb() and the stored TextTrackStyle to zzH on the object that
 * RemoteMediaPlayer.zzc returns for the stored player.
 */
package com.google.android.gms.cast;

import common.ApiClient;

final class zzcp extends zzdp {
    final RemoteMediaPlayer zzb;
    final TextTrackStyle zza;

    zzcp(RemoteMediaPlayer player, ApiClient client, TextTrackStyle style) {
        super(player, client);
        this.zzb = player;
        this.zza = style;
    }

    @Override
    protected final void zza(com.google.android.gms.cast.internal.zzw clientImpl) {
        RemoteMediaPlayer.zzc(this.zzb).zzH(zzb(), this.zza);
    }
}
