package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the focus pictures.
 */
public class FocusPicRequest extends ApiRequest {
}
