package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the score gift.
 */
public class ScoreGiftRequest extends ApiRequest {
}
