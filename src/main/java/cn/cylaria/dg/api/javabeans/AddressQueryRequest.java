package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the user's stored addresses.
 */
public class AddressQueryRequest extends ApiRequest {
}
