package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the about page's share text.
 */
public class AboutShareRequest extends ApiRequest {
}
