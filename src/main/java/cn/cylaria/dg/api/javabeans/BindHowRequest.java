package cn.cylaria.dg.api.javabeans;

/**
 * Asks which third-party accounts are bound.
 */
public class BindHowRequest extends ApiRequest {
}
