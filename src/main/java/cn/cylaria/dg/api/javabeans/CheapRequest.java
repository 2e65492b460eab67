package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the cheap goods data.
 */
public class CheapRequest extends ApiRequest {
}
