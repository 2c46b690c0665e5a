/*
 * Track section holding a name, a path length, its node list, an optional parking node and a
 * latitude/longitude bounding box that the constructor computes once from the nodes. The getters
 * expose these directly, and the node list is the same reference that was passed in.
 */
package ru.bravania.sdk.tracksupport.domain.model;

import java.util.List;

import ru.bravania.lib.slnet.model.tracksupport.NodeSupport;

public class Section {

    private String name;
    private double pathLength;
    private List<NodeSupport> nodes;
    private ParkingNode parkingNode;
    private double minLat;
    private double maxLat;
    private double minLng;
    private double maxLng;

    /**
     * The nodes list must be non-null because the loop iterates it; null entries are skipped. For
     * nodes (10, 20) and (12, 18) as lat/lng, the box becomes lat 10..12 and lng 18..20.
     */
    public Section(String name, double pathLength, List<NodeSupport> nodes, ParkingNode parkingNode) {
        this.name = name;
        this.pathLength = pathLength;
        this.nodes = nodes;
        this.parkingNode = parkingNode;

        // Bounding box of the nodes; all-zero bounds mean "not yet initialised"
        for (NodeSupport node: nodes) {
            if (node == null) continue;
            if (minLat == 0 && maxLat == 0 && minLng == 0 && maxLng == 0) {
                minLat = maxLat = node.getLat();
                minLng = maxLng = node.getLng();
                continue;
            }

            if (node.getLat() > maxLat) maxLat = node.getLat();
            if (node.getLat() < minLat) minLat = node.getLat();
            if (node.getLng() > maxLng) maxLng = node.getLng();
            if (node.getLng() < minLng) minLng = node.getLng();
        }
    }

    public Section(String name, double pathLength, List<NodeSupport> nodes) {
        // Leaves the parking node null.
        this(name, pathLength, nodes, null);
    }

    @Override
    public String toString() {
        // The name is not included in this text.
        return "Section{" +
                ", distance=" + pathLength +
                ", nodes=" + getNodeCount() +
                '}';
    }

    // Кол-во узлов трека
    public int getNodeCount() {
        return this.nodes != null ? nodes.size() : 0;
    }

    public String getName() {
        return name;
    }

    public double getPathLength() {
        return pathLength;
    }

    public List<NodeSupport> getNodes() {
        return nodes;
    }

    /**
     * Returns null for a null or empty list instead of throwing.
     */
    public NodeSupport getLast() {
        if (this.nodes != null && this.nodes.size() > 0) {
            return this.nodes.get(this.nodes.size() - 1);
        }
        return null;
    }

    /**
     * Follows the same null rule as getLast.
     */
    public NodeSupport getFirst() {
        if (this.nodes != null && this.nodes.size() > 0) {
            return this.nodes.get(0);
        }
        return null;
    }

    /**
     * Returns false when no non-null node was seen, for example with an empty list, because the
     * bounds then stay at zero.
     */
    public boolean hasCoordinates() {
        return !(minLat == 0 && maxLat == 0 && minLng == 0 && maxLng == 0);
    }

    public double getMinLat() {
        return minLat;
    }

    public double getMaxLat() {
        return maxLat;
    }

    public double getMinLng() {
        return minLng;
    }

    public double getMaxLng() {
        return maxLng;
    }

    public ParkingNode getParkingNode() {
        return parkingNode;
    }
}
