/*
 * A read-only holder: Lombok adds getters only, and createdAt is a threeten backport Instant.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;
import org.threeten.bp.Instant;

/**
 * A download registered for the subscriber on the server.
 */
@Getter
public class OfflineRemoteItem {
    private int id;
    private String quality;
    private Product product;
    private Instant createdAt;
}
