/*
 * Has just two constants, Vod and Serial, spelled in mixed case.
 */
package pl.prilatro.obvolor.portal.models;

/**
 * Kind of product to reload after a login.
 */
public enum ProductType {
    Vod, Serial
}
