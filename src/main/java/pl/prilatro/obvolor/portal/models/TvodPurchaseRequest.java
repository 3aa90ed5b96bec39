/*
 * An immutable body made through the Lombok builder; any field the builder does not set stays
 * null.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Builder;
import lombok.Getter;

/**
 * Body of a TVOD purchase and of the phone number request.
 */
@Builder
@Getter
public class TvodPurchaseRequest {
    private final String msisdn;
    private final String msisdnVerificationCode;
    private final String paymentId;
    private final String blikCode;
    private final Integer scheduleId;
}
