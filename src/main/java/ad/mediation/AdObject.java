package ad.mediation;

public interface AdObject {
}
