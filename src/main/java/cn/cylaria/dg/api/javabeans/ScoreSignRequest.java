package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the sign-in data.
 */
public class ScoreSignRequest extends ApiRequest {
}
